/*
 * Sends a login code: the phone must be 11 characters and belong to a SystemUser, and no unexpired
 * unverified code may already exist for it. A six-digit code is sent by SMS to the +86-prefixed
 * number. Only after the gateway answers Ok is an SmsCode row saved with a one-minute expiry,
 * which is the row logIn later looks up.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.config.MySecurity;
import com.template.mapper.SystemUserMapper;
import com.template.model.pojo.SmsCode;
import com.template.model.pojo.SystemUser;
import com.template.model.result.CommonResult;
import com.template.services.SystemUserService;
import com.tencentcloudapi.sms.v20210111.models.SendStatus;

import common.result.ResponseStatusEnum;
import common.utils.SendSms;
import common.utils.ValidateCode;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SystemUserServiceImpl extends ServiceImpl<SystemUserMapper, SystemUser> implements SystemUserService {

    @Autowired
    SmsCodeServiceImpl smsCodeService;
    @Autowired
    MySecurity mySecurity;
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResult verifyPhone(String phone) {

        // Length is checked on the raw string, so a 10-digit number or one already carrying +86 is
        // rejected.
        if (ObjectUtils.isEmpty(phone)||11!=phone.length()){
            return CommonResult.resultValue(ResponseStatusEnum.SEND_PARAMS);
        }
        //判断是否有这个手机号
        LambdaQueryWrapper<SystemUser> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SystemUser::getPhoneNumber,phone);
        SystemUser one = this.getOne(wrapper);
        if (ObjectUtils.isEmpty(one)){
            return CommonResult.resultValue(ResponseStatusEnum.SYSTEM_PHONE_ERROR);
        }
        //查看过期时间判断是否在请求中
        LambdaQueryWrapper<SmsCode> wrappers = new LambdaQueryWrapper<>();
        wrappers.eq(SmsCode::getPhoneNumber,phone);
        wrappers.ge(SmsCode::getExpirationTime,new Date());
        wrappers.eq(SmsCode::getIsVerify,"0");
        // A live unused code blocks a resend; once it expires after 60 seconds or is used at
        // login, a new one can be requested.
        int count = smsCodeService.count(wrappers);
        if (count>0){
            return CommonResult.fail("500", "请不要频繁操作");
        }
        //发送短信
        String code = String.valueOf(ValidateCode.generateValidateCode(6));
        SmsCode smsCode = new SmsCode();
        // The bare number is stored before the prefix is added, matching the unprefixed number
        // logIn queries with.
        smsCode.setPhoneNumber(phone);
        phone="+86"+phone;
        final SendStatus[] ret= SendSms.sendSms(phone, code);

        // Only the first returned status is checked.
        String statusCode =ret[0].getCode();
        if ("LimitExceeded.PhoneNumberDailyLimit".equals(statusCode)){
            return CommonResult.fail("500", "手机号已超过发送上限");
        }
        if (!"Ok".equals(statusCode)){
            return CommonResult.fail("500", "短信发送失败");
        }
        smsCode.setCode(code);
        // 60 * 1000 ms puts the expiry one minute from now.
        long time = new Date().getTime()+(60*1000);
        smsCode.setExpirationTime(new Date(time));
        smsCode.setIsVerify("0");
        smsCode.setDeleted(0L);
        smsCodeService.save(smsCode);


        return CommonResult.ok();
    }
}
