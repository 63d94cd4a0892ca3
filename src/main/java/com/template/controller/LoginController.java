/*
 * Registers and logs in repair administrators. Register hashes the submitted password with BCrypt
 * before inserting the record. Login loads the admin by account, checks the plain password against
 * that stored hash with the same encoder, and on a match returns a LoginVO holding a JWT, its
 * lifetime, the user name and the encrypted admin id.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.LoginControllerAPI;
import com.template.model.pojo.RepairAdmin;
import com.template.model.request.LoginRequest;
import com.template.model.result.CommonResult;
import com.template.model.vo.LoginVO;
import com.template.services.RepairAdminService;

import common.utils.AesUtils;
import common.utils.JWTUtil;
import common.utils.paramUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginController implements LoginControllerAPI {

    @Autowired
    private RepairAdminService repairAdminService;

    //密码加盐哈希保存
    private static final BCryptPasswordEncoder PASSWORD_ENCODER = new BCryptPasswordEncoder();

    /**
     * 注册
     * @param repairAdmin
     * @param bindingResult
     * @return
     */
    @PassToken
    @Override
    public CommonResult Register(@RequestBody RepairAdmin repairAdmin, BindingResult bindingResult){
        // Validation errors collected in bindingResult are turned into a single failure message by
        // paramUtils.
        if(repairAdmin==null){
            return CommonResult.fail("请传递参数");
        }
        if (bindingResult.hasErrors()) {
            String st=paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // Every new account starts with statu 0, whatever value the client sent.
        repairAdmin.setStatu(0);
        // The plaintext is replaced on the object before the insert. BCrypt makes a new salt on
        // each call, so the same password hashes differently each time. This is why Login uses
        // matches and never compares encode output.
        repairAdmin.setPassword(PASSWORD_ENCODER.encode(repairAdmin.getPassword()));
        int result = repairAdminService.insertRepairAdmin(repairAdmin);
        // The service returns an affected-row count; anything above 0 counts as success.
        if(result>0) {
            return CommonResult.ok("注册成功！");
        }else {
            return CommonResult.fail("注册失败！");
        }
    }

    /**
     * 登陆
     * @param loginRequest
     * @param bindingResult
     * @return
     */
    @PassToken
    @Override
    public CommonResult Login(@RequestBody LoginRequest loginRequest, BindingResult bindingResult){
        if(loginRequest==null){
            return CommonResult.fail("请传递参数");
        }
        if (bindingResult.hasErrors()) {
            String st=paramUtils.getParamError(bindingResult);
            return CommonResult.fail(st);
        }
        // An unknown account returns a failure before any hash comparison is done.
        RepairAdmin result =repairAdminService.getRepairByAccount(loginRequest.getAccount());
        if(result==null){
            return CommonResult.fail("账号或密码错误");
        }

        // matches reads the salt from the stored hash, re-hashes the submitted password with it
        // and compares the results.
        if(!PASSWORD_ENCODER.matches(loginRequest.getPassword(), result.getPassword())){
            return CommonResult.fail("密码错误");
        }
        // The token is built from the whole admin record, and its lifetime comes from JWTUtil.
        String token = JWTUtil.getToken(result);
        LoginVO login = new LoginVO();
        login.setToken(token);
        login.setTokenTtl(JWTUtil.getExpired());
        login.setUserName(result.getUsername());
        // userhead carries the admin id encrypted with AesUtils, not the raw id.
        login.setUserhead(AesUtils.encrypt(result.getId()));
        return CommonResult.ok("登录成功",login);
    }
}
