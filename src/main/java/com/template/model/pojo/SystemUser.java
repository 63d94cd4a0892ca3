/*
 * System user row that the Excel import creates in bulk; SmsTest expects verify to answer 502 for
 * a phone number that has no row here.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "系统用户", description = "")
public class SystemUser {

    @ApiModelProperty(value = "用户ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "角色ID")
    private Long roleId;

    @ApiModelProperty(value = "姓名")
    private String accountName;

    @ApiModelProperty(value = "账号")
    private String accountNumber;

    @ApiModelProperty(value = "密码")
    private String accountPassword;

    @ApiModelProperty(value = "手机号")
    private String phoneNumber;

    @ApiModelProperty(value = "邮箱")
    private String email;

    /**
     * A row imported without a remark cell gets an empty string here, not null.
     */
    @ApiModelProperty(value = "备注")
    private String remarks;

    /**
     * The import maps 女 to 1 and 男 to 2, as SmsTest asserts.
     */
    @ApiModelProperty(value = "性别 1女 2男")
    private Integer gender;

    @ApiModelProperty(value = "是否删除")
    private Long deleted;

    @ApiModelProperty(value = "微信ID")
    private String wechatId;
}
