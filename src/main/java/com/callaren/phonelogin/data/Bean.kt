package com.callaren.phonelogin.data

/** Marks the login library's classes that must keep their names. */
interface Bean
