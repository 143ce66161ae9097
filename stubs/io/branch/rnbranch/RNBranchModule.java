package io.branch.rnbranch;

public class RNBranchModule {
}
