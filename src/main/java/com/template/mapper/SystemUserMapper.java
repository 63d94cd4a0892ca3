/*
 * MyBatis-Plus mapper that inherits generic CRUD for SystemUser rows and adds nothing.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SystemUser;

public interface SystemUserMapper extends BaseMapper<SystemUser> {
}
