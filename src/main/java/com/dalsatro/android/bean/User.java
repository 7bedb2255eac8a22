package com.dalsatro.android.bean;

public class User {
}
