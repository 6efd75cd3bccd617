/*
 * Lists the HTTP status codes the app checks for, such as 200 and 404, plus plain request codes 1
 * to 6.
 */
package com.selladex.agro.servers;

public interface ServerCode {

    int REQUEST_OK = 200;
    int REQEST_NO_CONTENT = 204;
    int REQUEST_BAD = 400;
    int REQUEST_PAGE_NOT_FOUND = 404;
    int REQUEST_INTERNAL_SERVER_ERROR = 500;
    int REQUEST_FORBIDDEN = 403;
    int REQUESTCODE_1 = 1;
    int REQUESTCODE_2 = 2;
    int REQUESTCODE_3 = 3;
    int REQUESTCODE_4 = 4;
    int REQUESTCODE_5 = 5;
    int REQUESTCODE_6 = 6;
}
