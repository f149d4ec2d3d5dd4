/*
 * Application class that holds process-wide static state and starts the app's third-party SDKs.
 * onCreate stores the instance, measures the screen and sets up toasts. The other setup methods
 * are static and called later, so they all need onCreate to have run. Configuration flows one way:
 * initSetKey fills the Key fields and Login, initHb and initTopOn then read them, so initSetKey
 * must come first. initUM creates hardwareInfo and starts the OAID lookup, and initYJ fills
 * hardwareInfo, so initYJ needs initUM to have run before it.
 */
package com.wd.topon;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceInfoCallback;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.hjq.toast.CustomToast;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.config.IToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.wd.topon.models.HardwareInfo;
import com.wd.topon.utils.SDCardUtils;
import com.wd.topon.utils.SystemMsgUtil;
import com.wd.topon.utils.Utils;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

public class BaseApp extends Application {
    private static BaseApp instance;

    public static String QQ_NUMBER = "";
    public static String QQ_KEY1 = "";
    public static String WANFA = "";

    public static int ICON = R.mipmap.ic_launcher;//logo

    public static boolean isFirst = true;
    public static String WxCode = "";

    //msg
    public static String mRdidMsg = "";
    //id
    public static int mRdidType = 0;

    //广告显示时长
    public static int ADTIME;

    //广告时长剩余
    public static long ADTIMESAVE = 0;
    //微信
    public static IWXAPI mWxApi;

    public static String GUANWANG = "";
    public static String QQ_KEY = "";
    public static String GG_NOTICE = "";
    public static String QQ_KEY2 = "";

    public static BaseApp getInstance() {
        return instance;
    }

    /**
     * Per-instance LiveData with no initial value; observers receive nothing until a value is set
     * or posted.
     */
    public MutableLiveData<Boolean> isCheckUser = new MutableLiveData<>();

    //注册微信
    public static void Login() {
        // Reads Key.WX_APPID, so initSetKey must run before this.
        mWxApi = WXAPIFactory.createWXAPI(instance, Key.WX_APPID, false);
        mWxApi.registerApp(Key.WX_APPID);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initDisplay();

        // Both toast durations are raised to 10000 ms, but only when the strategy builds a
        // CustomToast; other toast types keep their own durations.
        ToastUtils.init(this, new ToastStrategy() {
            @Override
            public IToast createToast(Application application) {
                IToast toast = super.createToast(application);
                if (toast instanceof CustomToast) {
                    CustomToast customToast = (CustomToast) toast;
                    customToast.setShortDuration(10000);
                    customToast.setLongDuration(10000);
                }
                return toast;
            }
        });

    }

    protected static void initUM() {
        //全局友盟初始化
        UMConfigure.init(instance, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        hardwareInfo = new HardwareInfo();
        DeviceIdentifier.register(instance);
        // The OAID arrives asynchronously, so um_oaid can still be null when initYJ reads it.
        UMConfigure.getOaid(instance, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                um_oaid = oaid;
            }
        });
    }
    //友盟参数
    public static String um_oaid;

    //硬件信息
    public static HardwareInfo hardwareInfo;

    //收集设备信息
    public static void initYJ() {
        hardwareInfo.setHardware(Build.HARDWARE);
        hardwareInfo.setCpuabi(Build.CPU_ABI);
        hardwareInfo.setHost(Build.HOST);
        hardwareInfo.setDisplay(Build.DISPLAY);
        hardwareInfo.setVersion(Build.VERSION.RELEASE);
        hardwareInfo.setIncremental(Build.VERSION.INCREMENTAL);
        hardwareInfo.setTime(Utils.ymdhmsTime(Build.TIME));
        hardwareInfo.setRam(SDCardUtils.getRAMInfo(instance));
        hardwareInfo.setNeicun(SDCardUtils.getStorageInfo(instance, 0));
        hardwareInfo.setSdcatrd(SDCardUtils.getStorageInfo(instance, 1));
        hardwareInfo.setPhone_model(SystemMsgUtil.getSystemModel());
        hardwareInfo.setPhone_firm(SystemMsgUtil.getDeviceBrand());
        hardwareInfo.setKaiji_time(Utils.ymdhmsTime(SystemMsgUtil.kaijiTime()));
        // Screen size in pixels from initDisplay, formatted as width*height, for example
        // 1080*2340.
        hardwareInfo.setFenbianlv(mScreenWidth + "*" + mScreenHeight);
        hardwareInfo.setFingerprint(Build.FINGERPRINT);
        hardwareInfo.setPseudoid(DeviceIdentifier.getPseudoID());
        hardwareInfo.setGuid(DeviceIdentifier.getGUID(instance));
        hardwareInfo.setOaid(DeviceIdentifier.getOAID(instance));
        hardwareInfo.setOaid_um(um_oaid);
        hardwareInfo.setInstalled_time(SystemMsgUtil.installedTime());
        hardwareInfo.setAndroid_id(SystemMsgUtil.getAndroidId(instance));
        // wid is the MD5 of the first non-empty source among the Umeng UMID, the Umeng OAID and
        // the DeviceIdentifier OAID, and is otherwise empty. For example, with no UMID but an OAID
        // from Umeng, wid is the MD5 of that OAID.
        String wid = "";
        if (!TextUtils.isEmpty(UMConfigure.getUMIDString(instance))) {
            wid = Utils.stringToMD5(UMConfigure.getUMIDString(instance));
        } else if (!TextUtils.isEmpty(um_oaid)) {
            wid = Utils.stringToMD5(um_oaid);
        } else if (!TextUtils.isEmpty(DeviceIdentifier.getOAID(instance))){
            wid = Utils.stringToMD5(DeviceIdentifier.getOAID(instance));
        }else {
            wid = "";
        }
        hardwareInfo.setWid(wid);
        // Logs the collected fields at verbose level under the tag json.
        Log.v("json",hardwareInfo.getMapParams());
    }

    /**
     * Copies 25 positional string arguments into Key. Their order differs from Key's field order,
     * since name, share and ad_xinxiliu come first. Because every argument is a String, a swapped
     * pair still compiles and silently stores ids in the wrong fields.
     */
    protected static void initSetKey(String name, String share, String ad_xinxiliu, String num, String url, String app_id_wx, String id, String key, String jl, String cp, String splash, String bannder,String hb_id,String hb_key,String hb_zyid,String sw_id,String sw_key,String xs_id,String xs_key,String swmg_id,String swmg_key,String dl_id,String dl_key,String xw_id,String xw_key) {
        Key.NUM = num;
        Key.HttpUrl = url;
        Key.WX_APPID = app_id_wx;
        Key.APP_ID = id;
        Key.APPKEY = key;
        Key.AD_JL = jl;
        Key.AD_CP = cp;
        Key.AD_SPLASH = splash;
        Key.AD_BANNER = bannder;
        Key.AD_XINXILIU = ad_xinxiliu;
        Key.SHARE = share;
        Key.NAME = name;
        Key.HB_APP_ID = hb_id;
        Key.HB_APPKEY = hb_key;
        Key.HB_ZYID = hb_zyid;
        Key.SW_APP_ID = sw_id;
        Key.SW_APPKEY = sw_key;
        Key.XS_APP_ID = xs_id;
        Key.XS_APPKEY = xs_key;
        Key.SW_MG_APP_ID = swmg_id;
        Key.SW_MG_APPKEY = swmg_key;
        Key.DL_APP_ID = dl_id;
        Key.DL_APPKEY = dl_key;
        Key.XW_APP_ID = xw_id;
        Key.XW_APPKEY = xw_key;
    }


    public static int mScreenWidth;

    public static int mScreenHeight;

    private void initDisplay() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    /*************************开启广告**********************/

    protected static void initHb() {
        // Reads the HB keys from Key, so initSetKey must run first; debug mode is turned off.
        VoiceConfig bConfig = new VoiceConfig.Builder().
                //设置APP ID
                appId(Key.HB_APP_ID)
                //设置回调秘钥
                .appSecret(Key.HB_APPKEY)
                //关闭测试模式
                .debug(false).build();
        //初始化SDK
        SpeechVoiceSdk.init(instance, bConfig);

    }

    /* TopOn 广告部分*/
    protected static void initTopOn() {
        //Android P 起非主进程的 WebView 需要单独的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!instance.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        ATSDK.setNetworkLogDebug(false);
        Log.i("初始化", "TopOn SDK version: " + ATSDK.getSDKVersionName());
        // Registers with the TopOn app id and key that initSetKey stored.
        ATSDK.init(instance.getApplicationContext(), Key.APP_ID, Key.APPKEY);
        // Only logs the device info string the SDK hands back.
        ATSDK.testModeDeviceInfo(instance, new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String deviceInfo) {
                Log.i("初始化", "deviceInfo: " + deviceInfo);
            }
        });
    }

    /*************************开启广告结束*********************************/
}
