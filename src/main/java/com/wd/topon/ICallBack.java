package com.wd.topon;

/**
 * Generic result callback used by the ad helpers; T is usually BackBean.
 */
public interface ICallBack<T> {
    /**
     * One request may call this several times, for example four times for one rewarded video.
     */
    void onCallBack(T t);
}
