/*
 * Transfer reply that adds nothing to the shared status and message.
 */
package com.miratia.dhanushGame.models;

public class ModelPointTransferResponse extends ModelResponse {
}
