package com.meldelix.words2.analytics.domain;
