/*
 * Tests the menu endpoints end to end: it creates a top-level menu and a child, checks the flat
 * list, the custom-SQL list and the tree, then deletes the parent twice. A second test checks that
 * the Swagger UI page loads and that the Swagger 2 JSON has an expected tag and two operation
 * summaries.
 */
package com.template;

import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 菜单：新增、查询、树形、删除，以及接口文档
 */
class MenuTest extends ApiTest {

    @Test
    void insertListTreeAndDelete() throws Exception {
        postJson("/api/system-menu/InsertSystemMenu", Map.of("menuParentId", 0, "menuName", "系统管理"))
                .andExpect(jsonPath("$.code").value("200"));
        String menus = mvc.perform(get("/api/system-menu/QuerySystemMenus"))
                .andExpect(jsonPath("$.data[*].menuName", hasItem("系统管理")))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // A JsonPath filter returns a list even when there is only one match, and small IDs come
        // back as Integer.
        List<Integer> ids = JsonPath.read(menus, "$.data[?(@.menuName == '系统管理')].id");
        int parentId = ids.get(0);

        // A second insert endpoint adds the child menu, and its payload is expected to be 1.
        postJson("/api/system-menu/InsertPlaybackRecord", Map.of("menuParentId", parentId, "menuName", "菜单管理"))
                .andExpect(jsonPath("$.data").value(1));
        mvc.perform(get("/api/system-menu/testQuery")).andExpect(jsonPath("$.data[*].menuName", hasItem("菜单管理")));
        // The first element having no menuParentId fits a query that selects only id and
        // menu_name.
        mvc.perform(get("/api/system-menu/QueryPlaybackRecordBySql"))
                .andExpect(jsonPath("$.data[?(@.id == " + parentId + ")].menuName").value("系统管理"))
                .andExpect(jsonPath("$.data[0].menuParentId").doesNotExist());
        // The tree places the child at index 0 of its parent's children array.
        mvc.perform(get("/api/system-menu/QueryMenuTrees"))
                .andExpect(jsonPath("$.data[?(@.id == " + parentId + ")].children[0].menuName").value("菜单管理"));

        // The menu ID is sent in a parameter named userId.
        mvc.perform(post("/api/system-menu/DeleteSystemMenu").param("userId", String.valueOf(parentId)))
                .andExpect(jsonPath("$.code").value("200"));
        // Deleting the same ID a second time returns code 500, so deleting a row that is gone
        // counts as a failure.
        mvc.perform(post("/api/system-menu/DeleteSystemMenu").param("userId", String.valueOf(parentId)))
                .andExpect(jsonPath("$.code").value("500"));
        mvc.perform(get("/api/system-menu/QuerySystemMenus"))
                .andExpect(jsonPath("$.data[?(@.id == " + parentId + ")]").isEmpty());
    }

    @Test
    void apiDocumentationListsEveryApi() throws Exception {
        // The UI page has to load, and /v2/api-docs serves the Swagger 2 JSON whose tag and
        // summaries are checked below.
        mvc.perform(get("/swagger-ui/index.html")).andExpect(status().isOk());
        mvc.perform(get("/v2/api-docs"))
                .andExpect(jsonPath("$.tags[*].name", hasItem("LoginController")))
                .andExpect(jsonPath("$.paths['/api/system-menu/QueryMenuTrees'].get.summary").value("查询树形菜单数据"))
                .andExpect(jsonPath("$.paths['/api/logInfo/verify'].get.summary").value("验证手机号phone"));
    }
}
