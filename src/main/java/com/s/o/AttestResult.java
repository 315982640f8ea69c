/*
 * Holds the outcome of one attest call: a Status plus an optional note. getBody returns the note's
 * string value and getStatus returns the stored status. Both getters also update the call
 * counters.
 */
package com.s.o;

import com.google.android.gms.common.api.Status;

final class AttestResult
    implements com.service.api.AttestApi.Response
{
	
	// Call counters; an odd value on some paths makes the call fail.
	private static int sequence = 0;
    private static int stateB = 1;
	

    /**
     * Both values are stored as given. note is null for results built by createFailedResult and
     * otherwise is whatever the service sent.
     */
    public AttestResult(Status status, com.service.api.Note note)
    {
        this.status = status;
        this.note = note;
    }

    @Override
    public final String getBody()
    {
    	int sj = ((stateB|107)<<1)-((stateB^107));
		sequence = (sj % 128);
		boolean rs = (sj % 2 != 0);
		if(rs) {
			int trap = 10 / 0;
		}
    	
    	if(note == null)
    	{
    		int sa = ((stateB+58)-1);
    		sequence = (sa % 128);
    		if(sa % 2 == 0) {
        		return null;
        	}
    		try {
    	    	super.hashCode();
    		} finally {
    			throw null;
    		}
        }
    	// The body is read from the note on every call, not cached.
    	String body = note.getValue();
    	int si = ((stateB^113)+((stateB&113)<<1));
		sequence = (si % 128);
		if(si % 2 != 0) {
			try {
				super.hashCode();
			} finally {
				throw null;
			}
    	}
        return body;
    }

    @Override
    public final Status getStatus()
    {
    	int sj = ((stateB+72)-1);
		sequence = (sj % 128);
		boolean rs = (sj % 2 != 0);
    	
    	Status s = status;
    	int se = ((stateB+88)-1);
		sequence = (se % 128);
		if(se % 2 != 0) {
			try {
				super.hashCode();
			} finally {
				throw null;
			}
    	}
    	
        return s;
    }

    /**
     * Both fields are final, so a result never changes after construction.
     */
    private final Status status;
    private final com.service.api.Note note;
}
