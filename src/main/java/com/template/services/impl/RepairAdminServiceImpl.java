/*
 * Repair admin service that passes straight through to RepairAdminMapper for insert, delete and
 * single-row lookup by account.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.RepairAdminMapper;
import com.template.model.pojo.RepairAdmin;
import com.template.services.RepairAdminService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RepairAdminServiceImpl extends ServiceImpl<RepairAdminMapper, RepairAdmin> implements RepairAdminService {

    @Autowired
    private RepairAdminMapper repairAdminMapper;

    @Override
    public int insertRepairAdmin(RepairAdmin ra) {

        return repairAdminMapper.insert(ra);
    }

    @Override
    public int deleteRepairAdmin() {

        // Deletes only the row whose id is this fixed value and returns the affected count, which
        // is 0 when no such row exists.
        return repairAdminMapper.deleteById("b4acf4dae4484ccfb15b8d6666beb144");
    }

    @Override
    public RepairAdmin getRepairByAccount(String account) {

        QueryWrapper<RepairAdmin> queryWrapper = new QueryWrapper<>();
        // Matches the account column exactly; selectOne gives null when nothing matches and fails
        // if several rows share the account.
        queryWrapper.eq("account", account);
        return repairAdminMapper.selectOne(queryWrapper);
    }
}
