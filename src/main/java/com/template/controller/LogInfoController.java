/*
 * Two token-exempt phone-login endpoints. Each passes its arguments unchanged to a service and
 * returns that service's CommonResult: verifyPhone goes to SystemUserServiceImpl, and logInfo goes
 * to SmsCodeServiceImpl with the phone and code.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.LogInfoControllerAPI;
import com.template.model.result.CommonResult;
import com.template.services.impl.SmsCodeServiceImpl;
import com.template.services.impl.SystemUserServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LogInfoController implements LogInfoControllerAPI {


    /**
     * Injected as the concrete implementation class, not as an interface.
     */
    @Autowired
    SystemUserServiceImpl systemUserService;

    @Autowired
    SmsCodeServiceImpl smsCodeService;
//验证手机号
    @PassToken
    @Override
    public CommonResult verifyPhone(@RequestParam String phone){
        return systemUserService.verifyPhone(phone);
    }
//登录
    @PassToken
    @Override
    public CommonResult logInfo(String phone, String code){
        // Checking the code and producing the login result are left entirely to the service.
        return smsCodeService.logIn(phone, code);
    }





}
