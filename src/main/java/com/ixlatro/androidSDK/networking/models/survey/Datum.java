package com.ixlatro.androidSDK.networking.models.survey;

/** One survey of the survey server's answer, with the answer the user gives on its form. */
public class Datum {
    /** The chosen option's text, or the rating given; null until the user answers. */
    public String answer;
}
