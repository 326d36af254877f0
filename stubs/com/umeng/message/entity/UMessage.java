// Stand-in for Umeng push's com.umeng.message.entity.UMessage (only the fields the app reads).
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String custom;
    public Map<String, String> extra;
}
