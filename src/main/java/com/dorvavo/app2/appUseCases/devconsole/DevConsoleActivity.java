package com.dorvavo.app2.appUseCases.devconsole;

public class DevConsoleActivity extends s.c_2 {

    public static final String DEV_URL = "";
    public static final String DEV_TOKEN = "";
}
