/*
 * Menu row in which menuParentId links a menu to its parent; MenuTest creates its top-level menu
 * with parent ID 0.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
@ApiModel(value = "菜单", description = "")
public class SystemMenu {

    @ApiModelProperty(value = "菜单ID")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "父菜单ID")
    private Long menuParentId;

    @ApiModelProperty(value = "菜单名称")
    private String menuName;
}
