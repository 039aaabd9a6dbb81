// Stands in for the Pangle ad SDK's constants (only the download interaction type is used).
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_DOWNLOAD = 4;
}
