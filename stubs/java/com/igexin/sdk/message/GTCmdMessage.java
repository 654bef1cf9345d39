// Stand-in for the GeTui push SDK, which no registry serves: a command result (never sent here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
