/*
 * Callback pair that reports either a single int result or an error code with a message.
 */
package com.baidu.uiyffx.ui.listener;

/**
 * 开关服务器返回时的处理意图
 */

public interface OnOFFListener {

    void onOffSuccess(int msg);
    void onOffFail(int error_code,String msg);

}
