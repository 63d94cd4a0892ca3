/*
 * Phone-and-code login: both inputs arrive RSA-encrypted and are decrypted with the configured
 * private key, then matched against an unexpired, not yet verified SmsCode row for that phone. A
 * matching code is marked used so it works once, and the reply carries a payload encrypted with
 * the configured public key. Each failure returns a fail result with code "500" and a message
 * instead of throwing.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ObjectUtils;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.config.MySecurity;
import com.template.mapper.SmsCodeMapper;
import com.template.model.pojo.SmsCode;
import com.template.model.pojo.SystemUser;
import com.template.model.result.CommonResult;
import com.template.services.SmsCodeService;
import com.template.services.SystemUserService;

import common.utils.EncryptionUtil;
import common.utils.RSAUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public  class SmsCodeServiceImpl extends ServiceImpl<SmsCodeMapper, SmsCode> implements SmsCodeService {

    @Autowired
    SystemUserService systemUserService;
    @Autowired
    MySecurity mySecurity;
    private static final int MAX_JSON_STRING = 40;
    /**
     * 公众登录
     *
     * @param phone
     * @param code
     * @return
     */
    @Override
    public CommonResult logIn(String phone, String code) {
        // Null or empty input stops here, before any decryption is tried.
        if (ObjectUtils.isEmpty(phone) || ObjectUtils.isEmpty(code)) {
            return CommonResult.fail("500", "参数为空");
        }
        String privateKey = mySecurity.getPrivateKey();
        // Form-URL decoding turns '+' into a space, so spaces are put back as '+' before the
        // ciphertext is decrypted.
        phone = phone.replace(" ", "+");
        code = code.replace(" ", "+");
        final String decryptPhone;
        final String decryptCode;
        // Any exception thrown by key parsing or decryption becomes a fail result rather than
        // propagating.
        try {
            //私钥解密
            decryptPhone = RSAUtils.decrypt(phone, RSAUtils.getPrivateKey(privateKey));
            decryptCode = RSAUtils.decrypt(code, RSAUtils.getPrivateKey(privateKey));
        } catch (Exception e) {
            return CommonResult.fail("500", "解密失败");
        }

        phone = decryptPhone;
        code = decryptCode;

        //判断验证码是否在有效期内
        LambdaQueryWrapper<SmsCode> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SmsCode::getPhoneNumber, phone);
        wrapper.ge(SmsCode::getExpirationTime, new Date());
        wrapper.eq(SmsCode::getIsVerify, "0");
        // Passing false makes getOne return the first of several matching rows instead of
        // throwing, so duplicate live codes do not break login.
        SmsCode one = getOne(wrapper, false);
        //判断if时间在不在
        if (ObjectUtils.isEmpty(one)) {
            return CommonResult.fail("500", "验证码已过期");
        } else {
            // A wrong code leaves the row unverified, so it can be retried until it expires.
            if (!one.getCode().equals(code)) {
                return CommonResult.fail("500", "验证码错误");
            }
            //标记已验证，验证码只能用一次
            one.setIsVerify("1");
            // Written before the user lookup and encryption, so the code is spent even if a later
            // step fails.
            updateById(one);
            //验证通过
            LambdaQueryWrapper<SystemUser> wrapper2 = new LambdaQueryWrapper<>();
            wrapper2.eq(SystemUser::getPhoneNumber, phone);
            SystemUser one1 = systemUserService.getOne(wrapper2);
            String s = "";
            Map<Object, Object> encryption = new HashMap<>();
            try {
                EncryptionUtil encryptionUtil = new EncryptionUtil();
                encryption = encryptionUtil.encryption(s, mySecurity.getPublicKey());
            }catch (Exception e){
                return CommonResult.fail("500", "加密失败");
            }
            return CommonResult.ok(encryption);
        }

    }
}
