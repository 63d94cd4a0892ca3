/*
 * Base class for the API tests. It boots the whole application on an in-memory H2 database in
 * MySQL mode and drives it through MockMvc. Once per JVM it starts a local Python SMS server that
 * writes each sent message to an outbox file. Subclasses use postJson for JSON requests, lastCode
 * to read codes back from the outbox, and importUsers to add system users through the Excel
 * endpoint.
 */
package com.template;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 整个应用（内存数据库）加上自己进程里的短信替身 stubs/tencent_sms.py
 */
@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:test;MODE=MySQL;NON_KEYWORDS=SYSTEM_USER",
        "excel.dir=" + ApiTest.EXCEL_DIR})
@AutoConfigureMockMvc
public abstract class ApiTest {

    // The SMS server writes here, one tab-separated line per message, and lastCode reads it.
    static final Path OUTBOX = Path.of("target/sms-outbox.txt");

    // Passed to the application as excel.dir, so the import endpoint can find files by name alone.
    static final String EXCEL_DIR = "target/excel";

    // Zero until the SMS server has started; any other value means it is already running.
    static int smsPort;

    @Autowired
    MockMvc mvc;

    @Autowired
    ObjectMapper objectMapper;

    // Spring calls this for every test context it builds; being synchronized and checking smsPort
    // means only the first call launches the server.
    @DynamicPropertySource
    static synchronized void smsEndpoint(DynamicPropertyRegistry registry) throws Exception {
        if (smsPort == 0) {
            // Binding port 0 picks a free port, and closing the socket right away releases it for
            // the script.
            try (ServerSocket socket = new ServerSocket(0)) {
                smsPort = socket.getLocalPort();
            }
            // Clearing the outbox keeps messages from earlier runs away from lastCode.
            Files.deleteIfExists(OUTBOX);
            ProcessBuilder builder = new ProcessBuilder("python3", "stubs/tencent_sms.py", String.valueOf(smsPort))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.INHERIT);
            builder.environment().put("SMS_OUTBOX", OUTBOX.toString());
            Process stub = builder.start();
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            // Polls until the server accepts connections: up to 102 attempts 100 ms apart, about
            // ten seconds, and then the last IOException is rethrown.
            for (int tries = 0; ; tries++) {
                try (Socket socket = new Socket("localhost", smsPort)) {
                    break;
                } catch (IOException e) {
                    if (tries > 100) throw e;
                    Thread.sleep(100);
                }
            }
        }
        // Registered on every call, outside the check, so each context sends its SMS client to the
        // same server.
        registry.add("tencentcloud.endpoint", () -> "localhost:" + smsPort);
    }

    ResultActions postJson(String url, Object body) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(objectMapper.writeValueAsString(body)));
    }

    //最后一条发给该手机号的短信里的验证码
    static String lastCode(String phone) throws IOException {
        // Example: a line with tab-separated fields +8613800000001, a, b, 482913,5 matches phone
        // 13800000001, and its fourth field gives 482913. If no line matches, orElseThrow fails
        // the test.
        List<String> lines = Files.readAllLines(OUTBOX);
        String last = lines.stream().filter(l -> l.startsWith("+86" + phone + "\t")).reduce((a, b) -> b).orElseThrow();
        return last.split("\t")[3].split(",")[0];
    }

    //表头一行、一行空行，之后每个手机号一行：序号、姓名、性别（女、男交替）、手机号、备注（第一行没有），放进导入目录再通过接口按文件名导入
    void importUsers(String... phones) throws Exception {
        // Each import gets a unique temp file name in the import directory, so repeated imports do
        // not overwrite each other.
        Path file = Files.createTempFile(Files.createDirectories(Path.of(EXCEL_DIR)), "users", ".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file.toFile())) {
            XSSFSheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(1).setCellValue("姓名");
            for (int i = 0; i < phones.length; i++) {
                XSSFRow row = sheet.createRow(i + 2);
                row.createCell(0).setCellValue(i + 1);
                row.createCell(1).setCellValue("用户" + phones[i]);
                row.createCell(2).setCellValue(i % 2 == 0 ? "女" : "男");
                // Phones are written as numeric cells, so the import is exercised with numbers,
                // not text.
                row.createCell(3).setCellValue(Double.parseDouble(phones[i]));
                if (i > 0) row.createCell(4).setCellValue("备注" + i);
            }
            workbook.write(out);
        }
        // Only the file name is sent; the server looks it up inside excel.dir.
        mvc.perform(post("/api/excel/toExcel").param("fileName", file.getFileName().toString())).andExpect(status().isOk());
    }
}
