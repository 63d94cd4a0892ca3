package com.template.api;

import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * LogInfoControllerAPI
 *
 */
@Api(tags = "LogInfoController", value = "登入接口")
@RequestMapping(value = "/api/logInfo")
public interface LogInfoControllerAPI {


    /**
     * 验证手机号phone
     * @param phone
     */
    @GetMapping("/verify")
    @ApiOperation(value = "验证手机号phone", httpMethod = "GET")
    CommonResult verifyPhone(String phone);

    /**
     * 短信登入接口
     * @param phone
     * @param code
     */
    @PostMapping("/logIn")
    @ApiOperation(value = "短信验证", httpMethod = "POST")
    CommonResult logInfo(String phone, String code);

}
