/*
 * MyBatis-Plus mapper for SystemMenu rows that inherits generic CRUD and adds one annotated query
 * with no WHERE clause, so it reads the id and menu_name columns of every row into SystemMenuVo.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SystemMenu;
import com.template.model.vo.SystemMenuVo;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface SystemMenuMapper extends BaseMapper<SystemMenu> {

    /**
     * 自定义SQL查询所有菜单
     * @return List<SystemMenuVo>
     */
    @Select("SELECT id, menu_name FROM system_menu")
    List<SystemMenuVo> querySystemMenuAll();
}
