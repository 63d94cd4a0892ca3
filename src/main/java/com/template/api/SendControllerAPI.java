package com.template.api;

import com.tencentcloudapi.sms.v20210111.models.SendStatus;

/**
 * SendControllerAPI
 *
 */
public interface SendControllerAPI {

    /***
     * 发送短信接口
     * @param phone
     */
    SendStatus[] sendCodeAgain(String phone);

}
