/*
 * Payload of a successful account login: the JWT, its lifetime, the display name and an encrypted
 * form of the user ID.
 */
package com.template.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "登录结果", description = "")
public class LoginVO {

    @ApiModelProperty(value = "token")
    private String token;

    /**
     * Two hours is 7,200,000 here, the value JWTUtil.getExpired returns.
     */
    @ApiModelProperty(value = "token有效期(毫秒)")
    private Long tokenTtl;

    @ApiModelProperty(value = "用户名")
    private String userName;

    @ApiModelProperty(value = "加密的用户ID")
    private String userhead;
}
