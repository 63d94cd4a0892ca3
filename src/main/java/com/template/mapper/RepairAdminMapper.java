/*
 * MyBatis-Plus mapper that inherits generic CRUD for RepairAdmin rows and adds nothing.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.RepairAdmin;

public interface RepairAdminMapper extends BaseMapper<RepairAdmin> {
}
