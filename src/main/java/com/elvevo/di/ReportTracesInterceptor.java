/*
 * RPC interceptor supplied under the report-traces qualifier that does nothing around calls: both
 * hooks have empty bodies and its name is always the empty string, so requests and responses pass
 * through unchanged.
 */
package com.elvevo.di;

import com.squareup.wire.Message;
import com.stripe.jvmcore.crpcclient.CrpcResponse;
import com.stripe.jvmcore.crpcclient.CustomCrpcInterceptor;
import com.stripe.proto.net.rpc.base.RpcRequest;

import okhttp3.Request;

public final class ReportTracesInterceptor extends CustomCrpcInterceptor {
    private final String name = "";

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final <M extends Message<M, ?>, RE extends Message<RE, ?>> void postCallAction(Request request, RpcRequest rpcRequest, RE re, CrpcResponse<M> crpcResponse) {
    }

    @Override
    public final <M extends Message<M, ?>> void preCallAction(Request request, RpcRequest rpcRequest, M m) {
    }
}
