package com.dorvavo.app.appUseCases.home.models;

/**
 * Body of the referral handshake (HomeApi.updateReferral). The caller only sends the referral and
 * reads nothing back.
 */
public class ResponseReferral {
}
