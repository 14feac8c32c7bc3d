package com.dorvavo.app.appUseCases.sendmoney.models;

/**
 * One entry of the PSP list sent to the server.
 */
public class PspInfo {
}
