/*
 * Account row that the register and login endpoints read and write; its NotBlank messages become
 * the response message when a request leaves account or password blank.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
@ApiModel(value = "维修人账号", description = "")
public class RepairAdmin {

    /**
     * ASSIGN_UUID has MyBatis-Plus fill a 32-character hex string on insert, the form AccountTest
     * checks.
     */
    @ApiModelProperty(value = "账号ID")
    @TableId(type = IdType.ASSIGN_UUID)
    private String id;

    @ApiModelProperty(value = "账号")
    @NotBlank(message = "账号不能为空")
    private String account;

    /**
     * Register stores a BCrypt hash here, and JWTUtil uses this value as the token signing key.
     */
    @ApiModelProperty(value = "密码")
    @NotBlank(message = "密码不能为空")
    private String password;

    @ApiModelProperty(value = "用户名")
    private String username;

    @ApiModelProperty(value = "状态")
    private Integer statu;
}
