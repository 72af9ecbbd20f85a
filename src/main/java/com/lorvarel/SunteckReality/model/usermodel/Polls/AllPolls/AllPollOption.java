package com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls;

import com.lorvarel.SunteckReality.model.AdminModel.AdminPolls.PollOption;

/**
 * One option of a poll as the resident poll list reads it: the same object as the admin
 * PollOption (name, vote share, has-voted flag, poll id, id).
 */
public class AllPollOption extends PollOption {
}
