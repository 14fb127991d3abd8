// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg, not served; its native ffmpeg libraries
// are not here). The CPU ABIs the library ships for.
package com.arthenica.mobileffmpeg;

public enum Abi {
    ABI_ARMV7A_NEON("arm-v7a-neon"),
    ABI_ARMV7A("arm-v7a"),
    ABI_ARM64_V8A("arm64-v8a"),
    ABI_X86("x86"),
    ABI_X86_64("x86_64"),
    ABI_UNKNOWN("unknown");

    private final String name;

    Abi(String name) {
        this.name = name;
    }

    public static Abi from(String name) {
        for (Abi abi : values()) {
            if (abi.name.equals(name)) return abi;
        }
        return ABI_UNKNOWN;
    }

    public String getName() {
        return name;
    }
}
