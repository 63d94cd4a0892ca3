package com.template.api;

import com.template.model.result.CommonResult;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * SmsCodeControllerAPI
 *
 */

@RequestMapping(value = "/api/sms-code")
@Api(tags = "SmsCodeControllerAPI",value = "短信验证码")
public interface SmsCodeControllerAPI {
    /**
     * 新增Code
     * @return
     */
    @GetMapping("/InsertSmsCode")
    @ApiOperation(value = "新增Code", notes = "新增Code", httpMethod = "POST")
    CommonResult InsertSmsCode();

}
