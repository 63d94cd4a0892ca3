/*
 * Tests the repair-admin endpoints end to end through MockMvc: registration then login,
 * blank-field validation, and direct insertion. Each test uses its own account name, because the
 * in-memory database lives in the shared test context and keeps rows between tests.
 */
package com.template;

import com.template.model.pojo.RepairAdmin;
import com.template.model.request.LoginRequest;
import com.template.services.RepairAdminService;

import com.auth0.jwt.JWT;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 账号：注册、登录、新增
 */
class AccountTest extends ApiTest {

    @Autowired
    RepairAdminService repairAdminService;

    @Test
    void registerThenLogin() throws Exception {
        postJson("/api/repair-admin/Register", Map.of("account", "alice", "password", "secret", "username", "Alice"))
                .andExpect(jsonPath("$.code").value("200")).andExpect(jsonPath("$.msg").value("注册成功！"));
        // Reads the stored row back to check what registration actually saved, not just what the
        // response says.
        RepairAdmin stored = repairAdminService.getRepairByAccount("alice");
        // The saved password is a BCrypt hash of the submitted one, not the plain text.
        assertThat(new BCryptPasswordEncoder().matches("secret", stored.getPassword())).isTrue();
        assertThat(stored.getStatu()).isZero();
        // 32 lowercase hex characters is the UUID without its dashes.
        assertThat(stored.getId()).matches("[0-9a-f]{32}");

        String token = login("alice", "secret")
                .andExpect(jsonPath("$.msg").value("登录成功"))
                .andExpect(jsonPath("$.data.userName").value("Alice"))
                .andExpect(jsonPath("$.data.tokenTtl").isNumber())
                .andReturn().getResponse().getContentAsString();
        // Pulls the JWT out of the response body so its audience can be compared with the new
        // account's ID.
        String jwt = objectMapper.readTree(token).at("/data/token").asText();
        assertThat(JWT.decode(jwt).getAudience()).containsExactly(stored.getId());

        // A wrong password on a known account and an unknown account get different messages, and
        // the test pins both.
        login("alice", "wrong").andExpect(jsonPath("$.code").value("500")).andExpect(jsonPath("$.msg").value("密码错误"));
        login("nobody", "secret").andExpect(jsonPath("$.msg").value("账号或密码错误"));
    }

    @Test
    void blankFieldsFailValidation() throws Exception {
        // A body without a password fails validation with code 500 and the field's NotBlank
        // message, and no row is saved.
        postJson("/api/repair-admin/Register", Map.of("account", "bob"))
                .andExpect(jsonPath("$.code").value("500")).andExpect(jsonPath("$.msg").value("密码不能为空"));
        assertThat(repairAdminService.getRepairByAccount("bob")).isNull();
        login("", "secret").andExpect(jsonPath("$.msg").value("账号不能为空"));
    }

    @Test
    void insertRepairAdminStoresAsGiven() throws Exception {
        // This endpoint stores the password exactly as sent, unlike Register.
        postJson("/api/repair-admin/InsertRepairAdmin", Map.of("account", "carol", "password", "plain"))
                .andExpect(jsonPath("$.code").value("200"));
        assertThat(repairAdminService.getRepairByAccount("carol").getPassword()).isEqualTo("plain");
    }

    /**
     * Builds a LoginRequest so the JSON body is serialized from the same class the endpoint binds.
     */
    private org.springframework.test.web.servlet.ResultActions login(String account, String password) throws Exception {
        LoginRequest request = new LoginRequest();
        request.setAccount(account);
        request.setPassword(password);
        return postJson("/api/repair-admin/Login", request);
    }
}
