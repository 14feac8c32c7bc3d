/*
 * Declares int request codes shared through the interface: a consecutive block from 6134 to 6140
 * and three separate codes.
 */
package com.dorvavo.app2.websupport;

public interface CWebSupport {
    int WebStorageRead = 6134;
    int WebStorageWrite = 6135;
    int PosScanner = 6136;
    int Camera = 6137;
    int DynamicPermissions = 6138;
    int InternalCamera = 6139;
    int PickAnyFile = 6140;

    int REQ_CODE_FILE_PICKER = 1001;
    int REQ_CODE_UPI = 9901;
    int OPEN_PSP_DEEPLINK = 9902;
}
