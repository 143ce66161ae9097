package com.firebase.ui.auth.data.model;

public class User {
}
