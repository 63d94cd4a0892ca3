/*
 * Row for one SMS code sent to a phone, holding the code, its expiry time, a verification flag and
 * a deletion flag.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

@Data
@ApiModel(value = "短信验证码", description = "")
public class SmsCode {

    @ApiModelProperty(value = "ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "手机号")
    private String phoneNumber;

    @ApiModelProperty(value = "验证码")
    private String code;

    @ApiModelProperty(value = "失效时间")
    private Date expirationTime;

    /**
     * This flag is a String, so compare it with "0" and "1", not with integers.
     */
    @ApiModelProperty(value = "0未验证 1验证通过且未失效")
    private String isVerify;

    @ApiModelProperty(value = "是否删除")
    private Long deleted;
}
