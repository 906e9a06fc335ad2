// Stand-in for Architectury's Env: the side a packet context runs on.
package dev.architectury.utils;

public enum Env {
    CLIENT, SERVER
}
