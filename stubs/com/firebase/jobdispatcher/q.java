package com.firebase.jobdispatcher;

/** Stand-in for the job dispatcher's job parameters (short name q, as its callers use it). */
public class q {}
