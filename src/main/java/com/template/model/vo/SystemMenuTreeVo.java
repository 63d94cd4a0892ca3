/*
 * Recursive node returned by the tree endpoint; NON_NULL leaves null fields, including a leaf's
 * null children, out of the JSON.
 */
package com.template.model.vo;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data@AllArgsConstructor
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(value = "树形菜单", description = "")
@NoArgsConstructor
@Builder public class SystemMenuTreeVo {

    @ApiModelProperty(value = "菜单ID")
    private Long id;

    @ApiModelProperty(value = "父菜单ID")
    private Long parentId;

    @ApiModelProperty(value = "菜单名称")
    private String menuName;

    /**
     * Nested nodes of the same type; MenuTest finds a child menu at children[0] of its parent.
     */
    @ApiModelProperty(value = "子菜单")
    private List<SystemMenuTreeVo> children;
}
