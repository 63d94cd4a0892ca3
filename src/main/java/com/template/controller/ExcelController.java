/*
 * Imports users from an .xlsx workbook held in a configured directory. toExcel resolves the given
 * name inside that directory and opens it with Apache POI. It then walks every sheet from its
 * second row on. Each row that exists becomes a SystemUser: columns 1 to 4 give the name, gender,
 * phone and remarks, and the password, email and WeChat id are fixed literal values. The row index
 * fills both the role id and the account number. Each user is saved through SystemUserService as
 * soon as its row is read.
 */
package com.template.controller;

import com.template.annotation.PassToken;
import com.template.api.ExcelControllerAPI;
import com.template.model.pojo.SystemUser;
import com.template.services.SystemUserService;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExcelController implements ExcelControllerAPI {

    @Autowired
    SystemUserService systemUserService;

    //导入目录，fileName 在此目录内
    @Value("${excel.dir}")
    String excelDir;

    @PassToken
    @Override
    public void toExcel(String fileName) {
        // 读取Excel文件
        XSSFWorkbook xssfWorkbook = null;
        // Both paths are made absolute and normalized before the prefix check. A name such as
        // "../x.xlsx" therefore resolves outside dir and is rejected with IllegalArgumentException
        // before any file is opened.
        Path dir = Paths.get(excelDir).toAbsolutePath().normalize();
        Path file = dir.resolve(fileName).normalize();
        if (!file.startsWith(dir)) {
            throw new IllegalArgumentException("文件不在导入目录内: " + fileName);
        }
        try {
            // A read failure, including a missing file, is rethrown as an unchecked
            // RuntimeException, so the import stops before any row is saved.
            xssfWorkbook = new XSSFWorkbook(new FileInputStream(file.toFile()));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // 缺少的单元格按空白读取
        xssfWorkbook.setMissingCellPolicy(Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);

        // 读取表数量
        int sheetNum = xssfWorkbook.getNumberOfSheets();

        // 遍历表
        for (int i = 0; i < sheetNum; i++) {
            System.out.println("读取第" + (i + 1) + "个sheet");
            XSSFSheet sheet = xssfWorkbook.getSheetAt(i);

            // 获取最大行号
            int maxRow = sheet.getLastRowNum();

            // 遍历每一行数据，跳过表头
            for (int row = 1; row <= maxRow; row++) {
                // 跳过空行
                if (sheet.getRow(row) == null) {
                    continue;
                }

                // 获取当前行的最大单元格数量
                int maxCell = sheet.getRow(row).getLastCellNum();

                System.out.println("--------第" + row + "行的数据如下--------");

                DataFormatter dataFormatter = new DataFormatter();
                // The missing-cell policy set above makes getCell return a blank cell, not null,
                // for short rows. That is why the calls below need no null checks.
                XSSFCell cell = sheet.getRow(row).getCell(3);
                dataFormatter.addFormat("###########", null);
                // The phone column is turned into text by DataFormatter, while the other columns
                // use the cell's toString.
                String phone = dataFormatter.formatCellValue(cell);
                String name = sheet.getRow(row).getCell(1).toString();
                String remarks = sheet.getRow(row).getCell(4).toString();
                String genderName = sheet.getRow(row).getCell(2).toString();
                int gender;

                // Only the exact text "女" maps to 1. Any other value, including a blank cell,
                // gives 2.
                if("女".equals(genderName)){
                    gender=1;
                }
                else {
                    gender=2;
                }
                SystemUser systemUser = new SystemUser();
                // The row index is 0-based with the header at 0, so the first data row gives role
                // id 1 and account number "1". Rows at the same index on different sheets get the
                // same values.
                systemUser.setRoleId((long) row);
                systemUser.setAccountName(name);
                systemUser.setAccountNumber(row+"");
                systemUser.setAccountPassword("123456");
                systemUser.setPhoneNumber(phone);
                systemUser.setEmail("123456@123456");
                systemUser.setRemarks(remarks);
                systemUser.setGender(gender);
                systemUser.setDeleted(0L);
                systemUser.setWechatId("123456789");

                systemUserService.save(systemUser);

            }

        }
    }


}
