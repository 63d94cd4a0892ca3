#!/usr/bin/env python3
"""Stand-in for the SendSms action (version 2021-01-11) of Tencent Cloud's SMS API.

Not Tencent's code: a small replacement that takes the Java SDK's request (POST /, header
X-TC-Action: SendSms, JSON body) and answers as the SDK parses. It does not deliver texts: each
message is written as a line (number, sign name, template, parameters) to its output and to an
outbox file, and it counts messages per number per day, answering
LimitExceeded.PhoneNumberDailyLimit once the daily limit is reached, and
InvalidParameterValue.IncorrectPhoneNumber for a +86 number that is no mainland mobile
number. Signatures are not checked.

Usage: python3 stubs/tencent_sms.py PORT
Settings (environment): SMS_OUTBOX, the outbox file (default sms-outbox.txt);
SMS_DAILY_LIMIT, messages per number per day (default 5).
"""
import collections
import datetime
import json
import os
import re
import sys
import uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

OUTBOX = os.environ.get("SMS_OUTBOX", "sms-outbox.txt")
DAILY_LIMIT = int(os.environ.get("SMS_DAILY_LIMIT", "5"))
REQUIRED = ("PhoneNumberSet", "SmsSdkAppId", "SignName", "TemplateId", "TemplateParamSet")
sent = collections.Counter()  # (number, day) -> messages sent
MAINLAND = re.compile(r"\+861[3-9]\d{9}")  # a mainland China mobile number


def send(body):
    """Returns the SendStatusSet for a valid request, or (code, message) of an error."""
    for field in REQUIRED:
        if field not in body:
            return "MissingParameter", f"The request is missing a required parameter `{field}`."
    if not body["PhoneNumberSet"]:
        return "InvalidParameterValue.IncorrectPhoneNumber", "PhoneNumberSet has no number."
    day = datetime.date.today()
    statuses = []
    for number in body["PhoneNumberSet"]:
        status = {"SerialNo": "", "PhoneNumber": number, "Fee": 0, "SessionContext": "",
                  "IsoCode": "CN" if number.startswith("+86") else ""}
        if number.startswith("+86") and not MAINLAND.fullmatch(number):
            status.update(Code="InvalidParameterValue.IncorrectPhoneNumber", Message="incorrect phone number format")
        elif sent[number, day] >= DAILY_LIMIT:
            status.update(Code="LimitExceeded.PhoneNumberDailyLimit",
                          Message="the number of sms messages sent from a single mobile number every day exceeds the upper limit")
        else:
            sent[number, day] += 1
            line = "\t".join([number, body["SignName"], body["TemplateId"], ",".join(body["TemplateParamSet"])])
            print(line, flush=True)
            with open(OUTBOX, "a", encoding="utf-8") as outbox:
                outbox.write(line + "\n")
            status.update(SerialNo=uuid.uuid4().hex, Fee=1, Code="Ok", Message="send success")
        statuses.append(status)
    return statuses


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        request_id = str(uuid.uuid4())
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            body = None
        if self.headers.get("X-TC-Action") != "SendSms":
            result = "InvalidAction", f"The action `{self.headers.get('X-TC-Action')}` is not supported."
        elif not isinstance(body, dict):
            result = "InvalidParameter", "The request body is not a JSON object."
        else:
            result = send(body)
        if isinstance(result, list):
            response = {"SendStatusSet": result, "RequestId": request_id}
        else:
            response = {"Error": {"Code": result[0], "Message": result[1]}, "RequestId": request_id}
        data = json.dumps({"Response": response}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    print(f"tencent sms stand-in on port {server.server_port}, outbox {OUTBOX}", flush=True)
    server.serve_forever()
