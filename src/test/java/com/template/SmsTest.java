/*
 * Tests the SMS flows: Excel user import, sending a code, logging in with it, the send limits and
 * parameter checks. Codes are read from the SMS server's outbox through lastCode, and login
 * parameters are RSA-encrypted with the configured public key, as a client would send them. Each
 * test uses its own phone numbers because the database and the outbox persist between tests.
 */
package com.template;

import com.template.config.MySecurity;
import com.template.model.pojo.SystemUser;
import com.template.services.SystemUserService;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import common.utils.EncryptionUtil;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 用户导入、短信验证码发送与短信登录（短信经替身发出，验证码从其发件箱读取）
 */
class SmsTest extends ApiTest {

    @Autowired
    SystemUserService systemUserService;

    @Autowired
    MySecurity mySecurity;

    @Test
    void importUsersFromExcel() throws Exception {
        importUsers("13700000001", "13700000002");
        // likeRight is a prefix match: 1370000000 covers both imported numbers, and sorting by
        // phone fixes their order.
        List<SystemUser> users = systemUserService.list(new LambdaQueryWrapper<SystemUser>()
                .likeRight(SystemUser::getPhoneNumber, "1370000000").orderByAsc(SystemUser::getPhoneNumber));
        assertThat(users).extracting(SystemUser::getPhoneNumber).containsExactly("13700000001", "13700000002");
        assertThat(users).extracting(SystemUser::getAccountName).containsExactly("用户13700000001", "用户13700000002");
        assertThat(users).extracting(SystemUser::getGender).containsExactly(1, 2);
        // The first row had no remark cell, so it is stored as an empty string.
        assertThat(users).extracting(SystemUser::getRemarks).containsExactly("", "备注1");
    }

    @Test
    void verifyPhoneThenLogInWithTheTextedCode() throws Exception {
        importUsers("13800000001");
        verify("13800000001").andExpect(jsonPath("$.code").value("200"));
        // Reads the code from the outbox, not the response, just as a user would take it from the
        // text message.
        String code = lastCode("13800000001");
        assertThat(code).matches("\\d{6}");
        // A second request straight after the first is refused by the frequency check.
        verify("13800000001").andExpect(jsonPath("$.msg").value("请不要频繁操作"));

        // Picks a guess that cannot equal the real code: 100000 if the code is 999999, otherwise
        // 999999.
        logIn("13800000001", code.equals("999999") ? "100000" : "999999").andExpect(jsonPath("$.msg").value("验证码错误"));
        logIn("13800000001", code).andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.data.data").isString());
        // A code works only once; using it again reports it as expired.
        logIn("13800000001", code).andExpect(jsonPath("$.msg").value("验证码已过期"));
    }

    @Test
    void verifyRejectsBadPhones() throws Exception {
        // An empty number and a ten-digit number get 501; a well-formed number with no user gets
        // 502.
        verify("").andExpect(jsonPath("$.code").value("501"));
        verify("1380000000").andExpect(jsonPath("$.code").value("501"));
        verify("13900000000").andExpect(jsonPath("$.code").value("502"));
        importUsers("12800000000");
        // The same failure message on the second try shows that a failed send does not trigger the
        // frequency check.
        verify("12800000000").andExpect(jsonPath("$.msg").value("短信发送失败"));
        verify("12800000000").andExpect(jsonPath("$.msg").value("短信发送失败"));
    }

    @Test
    void sendAgainUntilTheDailyLimit() throws Exception {
        importUsers("13800000002");
        for (int i = 0; i < 5; i++) {
            // This endpoint sends straight away with no frequency check, and each call returns the
            // SDK statuses as JSON.
            mvc.perform(post("/send/sms").contentType(MediaType.TEXT_PLAIN).content("13800000002"))
                    .andExpect(jsonPath("$[0].code").value("Ok"))
                    .andExpect(jsonPath("$[0].phoneNumber").value("+8613800000002"));
        }
        assertThat(lastCode("13800000002")).matches("\\d{6}");
        // After five sends the number has reached the send limit, so verify refuses it.
        verify("13800000002").andExpect(jsonPath("$.msg").value("手机号已超过发送上限"));
    }

    @Test
    void logInRejectsBadParameters() throws Exception {
        mvc.perform(post("/api/logInfo/logIn").param("phone", "").param("code", ""))
                .andExpect(jsonPath("$.msg").value("参数为空"));
        // Well-formed base64 that the private key cannot decrypt gives the decryption-failure
        // message.
        mvc.perform(post("/api/logInfo/logIn").param("phone", "bm90IHJzYQ==").param("code", "bm90IHJzYQ=="))
                .andExpect(jsonPath("$.msg").value("解密失败"));
        // A properly encrypted number with no code on record reports the code as expired, not as
        // missing.
        logIn("13800000003", "123456").andExpect(jsonPath("$.msg").value("验证码已过期"));
    }

    @Test
    void insertedTestCodeLogsIn() throws Exception {
        // Login still succeeds after this endpoint has run twice, using phone 123456789 and code
        // 123456.
        mvc.perform(get("/api/sms-code/InsertSmsCode")).andExpect(jsonPath("$.code").value("200"));
        mvc.perform(get("/api/sms-code/InsertSmsCode")).andExpect(jsonPath("$.code").value("200"));
        logIn("123456789", "123456").andExpect(jsonPath("$.code").value("200"));
    }

    private ResultActions verify(String phone) throws Exception {
        return mvc.perform(get("/api/logInfo/verify").param("phone", phone));
    }

    //手机号和验证码都用公钥加密（base64）
    private ResultActions logIn(String phone, String code) throws Exception {
        // Both values go through EncryptionUtil with the public key from MySecurity, and each
        // map's data entry holds the base64 ciphertext.
        EncryptionUtil encryptionUtil = new EncryptionUtil();
        return mvc.perform(post("/api/logInfo/logIn")
                .param("phone", (String) encryptionUtil.encryption(phone, mySecurity.getPublicKey()).get("data"))
                .param("code", (String) encryptionUtil.encryption(code, mySecurity.getPublicKey()).get("data")));
    }
}
