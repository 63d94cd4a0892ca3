package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.RepairAdmin;

/**
 * Service over RepairAdmin rows; adds insert, delete and lookup by account to the inherited
 * IService methods.
 */
public interface RepairAdminService extends IService<RepairAdmin> {

    /**
     * @Description 插入RepairAdmin
     * @param ra
     * @Return int
     */
    public int insertRepairAdmin(RepairAdmin ra);

    /**
     * @Description 删除RepairAdmin
     * @Return int
     */
    public int deleteRepairAdmin();

    /**
     * @Description 获取RepairAdmin
     * @param account
     * @Return RepairAdmin
     */
    public RepairAdmin getRepairByAccount(String account );
}
