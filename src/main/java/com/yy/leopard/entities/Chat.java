package com.yy.leopard.entities;

/**
 * A chat record received from the server.
 */
public class Chat {
}
