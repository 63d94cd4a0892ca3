/*
 * Declares the menu endpoints under /api/system-menu: listing, inserting and deleting menus,
 * building a tree view, and query variants, one SQL-backed and one reading the raw servlet
 * request. Results come wrapped in CommonResult, typed with the payload list or an Integer count
 * where one is declared, while the insert and delete methods return it untyped. DeleteSystemMenu
 * reads its menu id from the request parameter named userId, so clients must send the id under
 * that name.
 */
package com.template.api;

import com.template.model.pojo.SystemMenu;
import com.template.model.result.CommonResult;
import com.template.model.vo.SystemMenuTreeVo;
import com.template.model.vo.SystemMenuVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * SystemMenuControllerAPI
 *
 */

@RequestMapping(value = "/api/system-menu")
@Api(tags = "SystemMenuController",value = "测试接口")
public interface SystemMenuControllerAPI {
    /**
     * Takes no input and returns SystemMenuVo view objects rather than the SystemMenu entities
     * that QuerySystemMenus lists.
     */
    @GetMapping("/QueryPlaybackRecordBySql")
    @ApiOperation(value = "通过sql获取数据", notes = "通过sql获取数据", httpMethod = "GET")
    CommonResult<List<SystemMenuVo>> QueryPlaybackRecordBySql();

    /**
     * 查询所有菜单数据
     * @return
     */
    @GetMapping("/QuerySystemMenus")
    @ApiOperation(value = "查询所有菜单数据", notes = "查询所有菜单数据", httpMethod = "GET")
    CommonResult<List<SystemMenu>> QuerySystemMenus();

    /**
     * 新增菜单数据
     * @param systemMenu
     * @return
     */
    @PostMapping("/InsertSystemMenu")
    @ApiOperation(value = "新增菜单数据", notes = "新增菜单数据", httpMethod = "POST")
    CommonResult InsertSystemMenu(@RequestBody SystemMenu systemMenu);


    /**
     * 删除菜单数据
     * @param menuId
     * @return
     */
    @PostMapping("/DeleteSystemMenu")
    @ApiOperation(value = "新增菜单数据", notes = "新增菜单数据", httpMethod = "POST")
    CommonResult DeleteSystemMenu(@RequestParam("userId") Integer menuId);


    /**
     * 查询树形菜单数据
     * @return
     */
    @GetMapping("/QueryMenuTrees")
    @ApiOperation(value = "查询树形菜单数据", notes = "查询树形菜单数据", httpMethod = "GET")
    CommonResult<List<SystemMenuTreeVo>> QueryMenuTreeRecords();

    /**
     * 新增数量
     * @param systemMenu
     * @return
     */
    @PostMapping("/InsertPlaybackRecord")
    @ApiOperation(value = "新增", notes = "新增", httpMethod = "POST")
    CommonResult<Integer> InsertPlaybackRecord(@RequestBody SystemMenu systemMenu);

    /**
     * 查询
     * @param request
     * @return
     */
    @GetMapping("/testQuery")
    @ApiOperation(value = "查询", notes = "查询", httpMethod = "GET")
    CommonResult<List<SystemMenu>> QueryPlaybackRecords(HttpServletRequest request);
}
