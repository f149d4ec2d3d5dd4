/*
 * Holds 22 device strings, written one by one through setters and read back only as a whole
 * through getMapParams, which turns them into one JSON text. There are no getters, so the setters
 * are the only way in and that JSON string is the only way out.
 */
package com.wd.topon.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device facts collected by BaseApp.initYJ, reported as one JSON object.
 */
public class HardwareInfo {
    /**
     * All fields start null and stay null until their setter is called; getMapParams turns each
     * null into a JSON null value instead of leaving the key out.
     */
    private String hardware;
    private String cpuabi;
    private String host;
    private String display;
    private String version;
    private String incremental;
    private String time;
    private String ram;
    private String neicun;
    private String sdcatrd;
    private String phone_model;
    private String phone_firm;
    private String kaiji_time;
    private String fenbianlv;
    private String fingerprint;
    private String pseudoid;
    private String guid;
    private String oaid;
    private String oaid_um;
    private String installed_time;
    private String android_id;
    private String wid;

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setCpuabi(String cpuabi) {
        this.cpuabi = cpuabi;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIncremental(String incremental) {
        this.incremental = incremental;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public void setNeicun(String neicun) {
        this.neicun = neicun;
    }

    public void setSdcatrd(String sdcatrd) {
        this.sdcatrd = sdcatrd;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setPhone_firm(String phone_firm) {
        this.phone_firm = phone_firm;
    }

    public void setKaiji_time(String kaiji_time) {
        this.kaiji_time = kaiji_time;
    }

    public void setFenbianlv(String fenbianlv) {
        this.fenbianlv = fenbianlv;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setPseudoid(String pseudoid) {
        this.pseudoid = pseudoid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOaid_um(String oaid_um) {
        this.oaid_um = oaid_um;
    }

    public void setInstalled_time(String installed_time) {
        this.installed_time = installed_time;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    /**
     * Every field, keyed by its field name, in declaration order. A field never set appears as
     * JSON null, so the key is always present.
     */
    public String getMapParams() {
        JSONObject json = new JSONObject();
        try {
            // Keys are string literals, so renaming a field leaves its JSON key unchanged; each
            // key must be edited by hand to match.
            json.put("hardware", orNull(hardware));
            json.put("cpuabi", orNull(cpuabi));
            json.put("host", orNull(host));
            json.put("display", orNull(display));
            json.put("version", orNull(version));
            json.put("incremental", orNull(incremental));
            json.put("time", orNull(time));
            json.put("ram", orNull(ram));
            json.put("neicun", orNull(neicun));
            json.put("sdcatrd", orNull(sdcatrd));
            json.put("phone_model", orNull(phone_model));
            json.put("phone_firm", orNull(phone_firm));
            json.put("kaiji_time", orNull(kaiji_time));
            json.put("fenbianlv", orNull(fenbianlv));
            json.put("fingerprint", orNull(fingerprint));
            json.put("pseudoid", orNull(pseudoid));
            json.put("guid", orNull(guid));
            json.put("oaid", orNull(oaid));
            json.put("oaid_um", orNull(oaid_um));
            json.put("installed_time", orNull(installed_time));
            json.put("android_id", orNull(android_id));
            json.put("wid", orNull(wid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With only hardware set to "qcom", the result starts
        // {"hardware":"qcom","cpuabi":null,"host":null, and carries on with the rest of the keys.
        return json.toString();
    }

    /**
     * Passing a plain null to JSONObject.put removes the key, but JSONObject.NULL keeps it, so
     * every field still shows up in the output.
     */
    private static Object orNull(String value) {
        return value == null ? JSONObject.NULL : value;
    }
}
