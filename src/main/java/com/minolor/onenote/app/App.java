/*
 * Application subclass that sets up the speech, crash reporting and network libraries at startup
 * and keeps a static reference to itself. It also tracks live activities so that exitApp can
 * finish them and end the process. Activities reach exitApp only if they register with addAct and
 * unregister with removeAct.
 */
package com.minolor.onenote.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.minolor.onenote.R;
import com.minolor.onenote.util.LogUtil;
import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechUtility;
import com.lzy.okgo.OkGo;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashSet;
import java.util.Set;

public class App extends Application {

    private Set<Activity> mActivitys;
    private static App mInstance;

    /**
     * Returns null until onCreate has run and assigned mInstance.
     */
    public static synchronized App getInstance(){
        return mInstance;
    }

    @Override
    public void onCreate() {
        // SpeechUtility gets an appid= parameter string built from the ifly_appid resource, and it
        // is set up before super.onCreate runs.
        String appId = "appid="+getString(R.string.ifly_appid);
        SpeechUtility.createUtility(App.this, appId);
        // 以下语句用于设置日志开关（默认开启），设置成false时关闭语音云SDK日志打印
        Setting.setShowLog(false);
        super.onCreate();
        mInstance = this;

        LogUtil.setDebugEnable(true);

        //开启bugly的引擎
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //设置渠道
        CrashReport.setAppChannel(getApplicationContext(), "test");

        //初始化okgo框架，全局配置
        OkGo.getInstance().init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public void addAct(Activity act){
        // The set is created on first registration, so removeAct and exitApp must cope with it
        // being null. The HashSet ignores duplicate adds.
        if(mActivitys == null)
            mActivitys = new HashSet<>();
        mActivitys.add(act);
    }

    public void removeAct(Activity act){
        if(mActivitys != null)
            mActivitys.remove(act);
    }

    public void exitApp(){
        if(mActivitys != null){
            synchronized (mActivitys){
                for(Activity act : mActivitys){
                    act.finish();
                }
            }
        }
        // Once the tracked activities are finished, the process is killed outright.
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

}
