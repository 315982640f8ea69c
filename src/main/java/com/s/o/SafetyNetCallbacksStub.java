/*
 * Default callbacks that all throw UnsupportedOperationException, so a subclass must override
 * every reply it expects. onVerified, onAppsReport, onTokenResult and onAttestData are final, so
 * transaction codes 10, 16, 2 and 15 always throw whatever the subclass does.
 */
package com.s.o;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class SafetyNetCallbacksStub extends SafetyNetCallbacksBase
{
	@Override
	public final void onVerified(Status status, boolean stat) 
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public final void onAppsReport(Status status, String status2, int appstats) 
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public final void onTokenResult(String status) throws RemoteException 
	{
		// It declares RemoteException, but the only exception it throws is unchecked.
		throw new UnsupportedOperationException();
		
	}

	@Override
	public void onUrlCheck(Status status, boolean urlstat) 
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public void onStatus(Status stat) 
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public void onAppsData(Status status, com.service.api.BillingBatch app) 
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public void onWebResult(Status status, com.service.api.DataBundle web) 
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public final void onAttestData(Status status, com.service.api.Account handshack) 
	{
		throw new UnsupportedOperationException();
		
	}

	/**
	 * CallbackAdapter overrides this method. Without that override, a code 1 reply would throw
	 * here and no result would reach the call.
	 */
	@Override
	public void onAttestResult(Status status, com.service.api.Note notification) 
	{
		throw new UnsupportedOperationException();
		
	}

	@Override
	public void onAttestResultWithDetails(Status status,final com.service.api.NumberFlag details) 
	{	
		throw new UnsupportedOperationException();
		
	}
}
