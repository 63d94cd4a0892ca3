CREATE TABLE IF NOT EXISTS repair_admin (
    id       VARCHAR(32) PRIMARY KEY,
    account  VARCHAR(64),
    password VARCHAR(255),
    username VARCHAR(64),
    statu    INT
);

CREATE TABLE IF NOT EXISTS system_menu (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    menu_parent_id BIGINT,
    menu_name      VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS system_user (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id          BIGINT,
    account_name     VARCHAR(64),
    account_number   VARCHAR(64),
    account_password VARCHAR(255),
    phone_number     VARCHAR(32),
    email            VARCHAR(128),
    remarks          VARCHAR(255),
    gender           INT,
    deleted          BIGINT DEFAULT 0,
    wechat_id        VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS sms_code (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    phone_number    VARCHAR(32),
    code            VARCHAR(16),
    expiration_time TIMESTAMP,
    is_verify       VARCHAR(1),
    deleted         BIGINT DEFAULT 0
);
